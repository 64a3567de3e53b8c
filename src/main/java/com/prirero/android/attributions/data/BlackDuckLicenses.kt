package com.prirero.android.attributions.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The open-source attributions report (asset licenses.json, BlackDuck format): the components, the
 * licence texts with the components under each, and per component its copyright and notice texts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BlackDuckLicenses(
    val componentLicenses: List<Component> = emptyList(),
    val licenseTexts: List<LicenseText> = emptyList(),
    val componentCopyrightTexts: List<ComponentCopyrightText> = emptyList(),
    val componentNoticeTexts: List<ComponentNoticeText> = emptyList(),
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class Component(val projectName: String = "")

@JsonIgnoreProperties(ignoreUnknown = true)
data class LicenseText(val text: String = "", val components: List<Component> = emptyList())

@JsonIgnoreProperties(ignoreUnknown = true)
data class ComponentCopyrightText(val componentProjectName: String = "", val copyrightTexts: List<String> = emptyList())

@JsonIgnoreProperties(ignoreUnknown = true)
data class ComponentNoticeText(val componentProjectName: String = "", val noticeText: String = "")
