/*
 * Factory functions that assemble AlertDialogSpec values for common confirmations and app-update
 * prompts through the design system's build block. Each text is looked up by key from LangSet when
 * the function is called, so the spec carries whatever strings LangSet returns at that moment.
 * Caller lambdas are wrapped in DialogButtonClickListener and run when the matching button is
 * pressed.
 */
package com.torberex.presentation.common.dialog

import com.torberex.design.resource.R
import com.torberex.design.system.AlertDialogSpec
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.DialogButtonLineType
import com.torberex.design.system.DialogButtonSize
import com.torberex.design.system.build
import com.torberex.presentation.common.langset.LangSet

/**
 * No negativeClicked is set, so the caller's code runs only from the confirm button. The same
 * holds for the three functions that follow.
 */
fun deleteCommentDialog(confirmClicked: () -> Unit): AlertDialogSpec = build {
    message = LangSet.get("delete_comment")
    positiveText = LangSet.get("confirm")
    positiveClicked = DialogButtonClickListener { confirmClicked() }
    negativeText = LangSet.get("cancel")
}

fun emailVerifyDialog(confirmedClicked: () -> Unit): AlertDialogSpec = build {
    message = LangSet.get("req_email_val")
    positiveText = LangSet.get("open")
    positiveClicked = DialogButtonClickListener { confirmedClicked() }
    negativeText = LangSet.get("cancel")
}

fun blockUserDialog(confirmClicked: () -> Unit): AlertDialogSpec = build {
    title = LangSet.get("flt_blok_ttl")
    message = LangSet.get("flt_blok_user_txt")
    positiveText = LangSet.get("confirm")
    positiveClicked = DialogButtonClickListener { confirmClicked() }
    negativeText = LangSet.get("cancel")
}

fun deleteAlertDialog(confirmClicked: () -> Unit): AlertDialogSpec = build {
    title = LangSet.get("delete")
    message = LangSet.get("delete_confirm")
    positiveText = LangSet.get("delete")
    positiveClicked = DialogButtonClickListener { confirmClicked() }
    negativeText = LangSet.get("cancel")
}

/**
 * Both callbacks default to empty lambdas, so callers may wire only one of them. Unlike the
 * confirmation dialogs above, the negative button here gets its own listener.
 */
fun showAbuserAlertDialog(
    confirmClicked: () -> Unit = {},
    cancelClicked: () -> Unit = {},
): AlertDialogSpec = build {
    illustrationImage = R.drawable.illust_oops
    message = LangSet.get("restricted_arcade_global")
    positiveText = LangSet.get("confirm")
    positiveClicked = DialogButtonClickListener { confirmClicked() }
    buttonSize = DialogButtonSize.MATCH_PARENT
    buttonLineType = DialogButtonLineType.MULTI_LINE
    negativeText = LangSet.get("go_email_service")
    negativeClicked = DialogButtonClickListener { cancelClicked() }
}

fun showSelectUpdateDialog(
    confirmClicked: () -> Unit = {},
    cancelClicked: () -> Unit = {}
): AlertDialogSpec {
    return build {
        // Set to false, so the prompt is not dismissable other than through its buttons.
        cancelable = false
        title = LangSet.get("notice")
        message = LangSet.get("update_suggest")

        negativeText = LangSet.get("later")
        negativeClicked = DialogButtonClickListener { cancelClicked() }

        positiveText = LangSet.get("go_to_store")
        positiveClicked = DialogButtonClickListener { confirmClicked() }
        // With this false, confirmClicked runs after the store button is pressed while the dialog
        // stays displayed.
        dismissOnPositiveClicked = false
    }
}

/**
 * Unlike showSelectUpdateDialog, no negative button is set. Together with cancelable set to false,
 * the store button is the only action offered.
 */
fun showForceUpdateDialog(
    confirmClicked: () -> Unit = {},
): AlertDialogSpec {
    return build {
        cancelable = false
        title = LangSet.get("notice")
        message = LangSet.get("update_force")

        positiveText = LangSet.get("go_to_store")
        positiveClicked = DialogButtonClickListener { confirmClicked() }
        dismissOnPositiveClicked = false
    }
}
