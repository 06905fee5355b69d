/*
 * Wraps a list of names in NameList; @Keep stops code shrinking from removing it.
 */
package dtos;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ConfigArrayModel {
    List<String> NameList;

    public ConfigArrayModel(List<String> nameList) {
        NameList = nameList;
    }
}
