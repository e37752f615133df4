/*
 * Extension properties give fields of three generated bindings the names the privacy screens read,
 * so screen code can use toolbarLayout, listLayout and timeoutLayout whatever binding it holds.
 * Kotlin picks the getter by the receiver type, and each getter returns the binding's field on
 * every read without storing anything.
 */
package com.brinora.view.settings

import app.databinding.ConnectionTimeoutBaseBinding
import app.databinding.GeneratedBindingBase
import app.databinding.TextConstraintBinding

// The privacy screens' bindings under the names these screens use.

// activity_privacy_settings
val ConnectionTimeoutBaseBinding.toolbarLayout get() = divider
val ConnectionTimeoutBaseBinding.listLayout get() = recyclerLayout
val ConnectionTimeoutBaseBinding.timeoutLayout get() = connectionTimeoutLayout
val ConnectionTimeoutBaseBinding.progressLayout get() = progressBar

// activity_privacy_listing
val GeneratedBindingBase.toolbarLayout get() = divider
val GeneratedBindingBase.listLayout get() = footerInclude
val GeneratedBindingBase.timeoutLayout get() = toolbarInclude
val GeneratedBindingBase.countText get() = titleText

// connection_timeout_new: the whole message is tapped to retry
val TextConstraintBinding.retryView get() = contentLayout
