/*
 * Holds the styling of a section title, with separate colors for light and dark themes and
 * defaults for weight, bottom padding, letter spacing and size.
 */
package com.stripe.android.ui.core.elements

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data class SectionTitle (
    val light: Color = Color.c,
    val dark: Color = Color.f,
    val fontWeight: FontWeight = FontWeight.y,
    val paddingBottom: Dp = 4.dp,
    val letterSpacing: TextUnit = TextUnit(-0.01f, TextUnitType.Sp),
    val fontSize: TextUnit = 13.sp,
)
