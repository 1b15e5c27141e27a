/*
 * Holds one location's address in parts, from country and province down to street number, with
 * direction and distance kept as strings.
 */
package com.example.module_hzd_host.entity

data class LocationEntity (
    val adcode : String,
    val city : String,
    val city_level : Int,
    val country : String,
    val country_code : Int,
    val country_code_iso : String,
    val country_code_iso2 : String,
    val direction : String,
    val distance : String,
    val district : String,
    val province : String,
    val street : String,
    val street_number : String,
    val town : String,
    val town_code : String,
) {
}
