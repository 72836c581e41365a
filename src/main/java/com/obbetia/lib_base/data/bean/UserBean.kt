/*
 * Describes a user record read by Gson, carrying access and refresh tokens, account and name
 * fields, and a nested Detail profile.
 */
package com.obbetia.lib_base.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key named in each SerializedName; name has none, so it maps from the key
 * "name".
 */
data class UserBean(
    @SerializedName("avatar")
    val icon: String,
    @SerializedName("user_id")
    val userId: String,
    var name: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("user_name")
    val username: String,
    // 访问Token
    @SerializedName("access_token")
    val access_token: String,

    // 刷新Token
    @SerializedName("refresh_token")
    val refresh_token: String,

    @SerializedName("account")
    var account: String,

    @SerializedName("real_name")
    var realName: String,

    @SerializedName("detail")
    val detail:Detail
)
{
    /**
     * Only the dialling code, phone and email accept null.
     */
    data class Detail(
        var firstName:String,
        var lastName:String,
        var phoneDiallingCode:String?,
        var phone:String?,
        var sex:Int,
        val type:String,
        var email:String?
    )
}
