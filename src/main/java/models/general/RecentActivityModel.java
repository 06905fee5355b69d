package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A screen the user opened recently: the activity class to start, the caption to show, a key for
 * the kind of screen (for example "Factor") and its parameters as JSON text.
 */
@Keep
public class RecentActivityModel implements Serializable {

    private String ClassName;
    private String Caption;
    private String FormKey;
    private String Parameters;

    public RecentActivityModel() {
    }

    public RecentActivityModel(String className, String caption, String formKey, String parameters) {
        ClassName = className;
        Caption = caption;
        FormKey = formKey;
        Parameters = parameters;
    }

    public String getCaption() {
        return Caption;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getFormKey() {
        return FormKey;
    }

    public String getParameters() {
        return Parameters;
    }
}
