/*
 * Carries the data for one bottom-sheet row: display text, an id, a Drawable, a background colour
 * and an arbitrary payload. It is not Serializable, and it holds a Drawable, so it is meant to
 * stay in memory rather than be written out.
 */
package models.general;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

@Keep
public class BottomSheetModel {

    private String body;
    private long id;
    private Drawable drawable;
    /**
     * A packed colour int, which defaults to 0 until setBackColor is called.
     */
    private int backColor;
    /**
     * Untyped payload; callers must cast it back to whatever type they stored, and a wrong cast
     * fails with ClassCastException.
     */
    private Object object;

    public int getBackColor() { return backColor; }
    public String getBody() { return body; }
    public Drawable getDrawable() { return drawable; }
    public long getId() { return id; }
    public Object getObject() { return object; }

    public void setBackColor(int backColor) { this.backColor = backColor; }
    public void setBody(String body) { this.body = body; }
    public void setDrawable(Drawable drawable) { this.drawable = drawable; }
    public void setId(long id) { this.id = id; }
    public void setObject(Object object) { this.object = object; }
}
