package com.lorretro.libdynamic.runtime

/**
 * Name and version of the Casper and Hummer runtimes the host runs.
 */
object RuntimeInfo {
    data class Info(val name: String, val version: String)

    private var casperInfo: Info? = null
    private var hummerInfo: Info? = null

    fun setCasperInfo(info: Info?) { casperInfo = info }

    fun getCasperInfo(): Info? = casperInfo

    fun setHummerInfo(info: Info?) { hummerInfo = info }

    fun getHummerInfo(): Info? = hummerInfo
}
