/*
 * Holds one chart-marker row: its display text and the drawable resource used for its colour
 * badge.
 */
package com.obbetia.module_main.ui.component

data class MarkViewBean(val value:String, val color:Int)
