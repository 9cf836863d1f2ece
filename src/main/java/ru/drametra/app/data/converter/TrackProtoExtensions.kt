/*
 * Gives the generated Track message and its builder lower-case I18n aliases for four localized
 * maps, each returning the generated I18N getter unchanged.
 */
package ru.drametra.app.data.converter

import track.v1.TrackOuterClass

val TrackOuterClass.TrackOrBuilder.nameI18nMap: Map<String, String> get() = nameI18NMap
val TrackOuterClass.TrackOrBuilder.descriptionI18nMap: Map<String, String> get() = descriptionI18NMap
val TrackOuterClass.TrackOrBuilder.cityI18nMap: Map<String, String> get() = cityI18NMap
val TrackOuterClass.TrackOrBuilder.countryI18nMap: Map<String, String> get() = countryI18NMap
