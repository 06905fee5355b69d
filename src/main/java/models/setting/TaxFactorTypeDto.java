/*
 * Holds three long codes with no constructor or accessors, so no code in the class reads or writes
 * them.
 */
package models.setting;

import androidx.annotation.Keep;

@Keep
public class TaxFactorTypeDto {

    private long Code;
    private long CodeFactorType;
    private long CodeSl_Tax;

}
