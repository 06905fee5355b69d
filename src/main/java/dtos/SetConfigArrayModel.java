/*
 * Wraps ConfigParamModel entries in ConfigList, set once when constructed.
 */
package dtos;

import androidx.annotation.Keep;

import java.util.List;

import models.setting.ConfigParamModel;

@Keep
public class SetConfigArrayModel {
    List<ConfigParamModel> ConfigList;

    public SetConfigArrayModel(List<ConfigParamModel> configList) {
        ConfigList = configList;
    }
}
