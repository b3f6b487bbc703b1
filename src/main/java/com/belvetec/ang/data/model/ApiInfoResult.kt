/*
 * Groups fifteen values, twelve strings and three integers, into one immutable record.
 */
package com.belvetec.ang.data.model

/**
 * Every property is non-null and none has a default, so each construction must supply all fifteen
 * values.
 */
data class ApiInfoResult(
    val api_links: String,
    val recreate_sub_domains_list: Int,
    val sub_domains_links: String,
    val sub_domains_links_caption: String,
    val my_ip_api_link: String,
    val default_domain: String,
    val app_version: Int,
    val recreate_sub: Int,
    val isp_info: String,
    val connect_mode_info: String,
    val user_button_caption: String,
    val user_button_link: String,
    val fragment_settings: String,
    val enable_sniffing: String,
    val allow_insecure: String
)
