/*
 * Holds one string read from the JSON key "switch"; since that word is a Java keyword, the field
 * is named switchX and mapped back by Gson's @SerializedName.
 */
package com.dortenix.apps.shopping.NetWork.respond;

import com.google.gson.annotations.SerializedName;

public class GetMockData {
    @SerializedName("switch")
    private String switchX;

    public String getSwitchX() {
        return switchX;
    }
}
