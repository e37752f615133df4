/*
 * Gives the generic views of ProfileFormBinding the names the delete-account form uses, as
 * extension properties on the binding. Each one is a plain getter that holds no state and always
 * returns the binding's current view.
 */
package com.brinora.view.deleteaccount

import android.view.View
import app.databinding.ProfileFormBinding
import com.banglamatrimony.R

// The delete-account form's views (layout delete_account) under the names this screen uses.

val ProfileFormBinding.dateOfMarriageLabel get() = label1
val ProfileFormBinding.dateOfMarriageEditText get() = inputField1
val ProfileFormBinding.commentLabel get() = label2
val ProfileFormBinding.commentEditText get() = inputField2
val ProfileFormBinding.otherCommentLabel get() = label4
val ProfileFormBinding.otherCommentEditText get() = inputField3
val ProfileFormBinding.sourceTitle get() = label5
val ProfileFormBinding.reasonRadioGroup get() = radioGroup1
val ProfileFormBinding.marriageFixedRadio get() = radioOption1
val ProfileFormBinding.marriedRadio get() = radioOption2
val ProfileFormBinding.otherReasonsRadio get() = radioOption3
val ProfileFormBinding.sourceRadioGroup get() = radioGroup2
val ProfileFormBinding.otherSiteRadio get() = radioOption4
val ProfileFormBinding.otherSourceRadio get() = radioOption5
val ProfileFormBinding.yourSiteRadio get() = radioOption6
val ProfileFormBinding.cancelButton get() = primaryButton
val ProfileFormBinding.deleteButton get() = secondaryButton
/**
 * Looked up by id on every access. The !! throws if the inflated layout has no
 * delete_account_actions view.
 */
val ProfileFormBinding.actionsLayout: View get() = root.findViewById<View>(R.id.delete_account_actions)!!
