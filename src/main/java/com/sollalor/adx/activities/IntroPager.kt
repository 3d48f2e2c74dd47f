/*
 * Holds the data IntroActivity reads. It shows a TutorialSetUp's introPages or introView, as
 * pageFrom selects, each page drawn from one IntroPager.
 */
package com.sollalor.adx.activities

import android.view.View

/** One intro page: a raw Lottie animation (isRaw) or a picture, with its title and body and their colour resources. */
data class IntroPager(
    val isRaw: Boolean,
    val resource: Int,
    val title: String,
    val titleColor: Int,
    val body: String,
    val bodyColor: Int
)

/** Once: shown once per app version. Always: shown every time. */
enum class ShowType {
    Once, Always
}

/** Whether the intro pages come from IntroPager pages or from ready-made views. */
enum class PageFrom {
    Page, View
}

/**
 * Everything the intro screen needs. adTopName and adBottomName fill the top and bottom ad slots,
 * and backgroundDrawable is drawn behind the pager.
 */
data class TutorialSetUp(
    val pageFrom: PageFrom,
    val adTopName: String,
    val adBottomName: String,
    val showType: ShowType,
    val backgroundDrawable: Int,
    val introPages: MutableList<IntroPager>,
    val introView: MutableList<View>
)
