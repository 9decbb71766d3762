/*
 * Holds the immutable screen state for one image QC card and fills the ArcadeCardState contract
 * through its id, language and point fields. Every property has a default, so a complete instance
 * can exist before any card data is set.
 */
package com.torberex.presentation.arcade.screen.play.image.dicqc

import com.torberex.presentation.arcade.model.CardLanguageInfo
import com.torberex.presentation.arcade.model.QcPoint
import com.torberex.presentation.arcade.model.QcTargetTextHolder
import com.torberex.presentation.arcade.model.footer.EvaluationFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardState
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.BoxingImage

data class DicImageQcCardState(
    override val cardId: Long = -1L,
    override val cardLanguage: CardLanguageInfo = CardLanguageInfo(),
    override val pointInfo: QcPoint = QcPoint(),
    val title: String = LangSet.get("arcade_img_txt_dict"),
    val content: String = "",
    val enableReport: Boolean = true,
    val image: BoxingImage = BoxingImage(),
    val qcTargetTextHolder: QcTargetTextHolder = QcTargetTextHolder.Edit,
    val footer: EvaluationFooter = EvaluationFooter(),
) : ArcadeCardState
