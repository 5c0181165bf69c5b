/*
 * Holds the statically exposed list of page names, currently one.
 */
package com.peltelin.driver.gray

class GrayWhitePages {

    companion object {
        @JvmStatic
        val whitePages = listOf(
            HOME_PAGE
        )

        /**
         * As a const, this is inlined at compile time, so declaring it after whitePages does not
         * leave a null in the list.
         */
        private const val HOME_PAGE = "MainActivity"
    }
}
