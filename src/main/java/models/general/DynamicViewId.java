/*
 * Ties a parent View and a child View to an AppEnums.CtrlType and optional extra data, so code can
 * later find a dynamically built control together with its kind. It holds live View references and
 * is not Serializable, so it is only useful while those views exist.
 */
package models.general;

import android.view.View;

import androidx.annotation.Keep;

import common.AppEnums;

@Keep
public class DynamicViewId {

    /**
     * Both default to null and are set separately; nothing links them or checks that the child is
     * inside the parent.
     */
    private View parentView, childView;
    private AppEnums.CtrlType viewType;
    /**
     * Untyped; callers cast it back to what they stored.
     */
    private Object extraData;

    public View getChildView() { return childView; }
    public Object getExtraData() { return extraData; }
    public View getParentView() { return parentView; }
    public AppEnums.CtrlType getViewType() { return viewType; }

    public void setChildView(View childView) { this.childView = childView; }
    public void setExtraData(Object extraData) { this.extraData = extraData; }
    public void setParentView(View parentView) { this.parentView = parentView; }
    public void setViewType(AppEnums.CtrlType viewType) { this.viewType = viewType; }
}
