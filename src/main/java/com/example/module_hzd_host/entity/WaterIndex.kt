/*
 * Numbers I1 to I8 tag the eight templates, and NONE is WaterItem's default.
 */
package com.example.module_hzd_host.entity

enum class WaterIndex {
    NONE,
    I1,
    I2,
    I3,
    I4,
    I5,
    I6,
    I7,
    I8
}
