/*
 * Enumerates the address parts and separator characters that an address can be built from.
 */
package com.evrenia.compass.tools.helper.addressbuilder;

public class AddressBuilder
{
    public enum AddressInfo
    {
        ADMIN_AREA, COMMA_CHAR, COUNTRY_NAME, FEATURE_NAME, LOCALITY, POSTAL_CODE, SPACE_CHAR, THOROUGHFARE
    }
}
