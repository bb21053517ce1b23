/*
 * Holds keys computed from CompareUtils.keyOf for a fixed set of integers. Each field is named
 * after the integer it was built from, so callers read a stored value instead of recomputing it.
 */
package app.selection

import bl.CompareUtils

/**
 * Fields initialise on first access in declaration order, which is not numeric; key52 follows
 * key53 and key21 follows key73.
 */
internal object ResourceKeys {
  val key29: Long = CompareUtils.keyOf(29)
  val key31: Long = CompareUtils.keyOf(31)
  val key36: Long = CompareUtils.keyOf(36)
  val key50: Long = CompareUtils.keyOf(50)
  val key53: Long = CompareUtils.keyOf(53)
  val key52: Long = CompareUtils.keyOf(52)
  val key54: Long = CompareUtils.keyOf(54)
  val key73: Long = CompareUtils.keyOf(73)
  val key21: Long = CompareUtils.keyOf(21)
  val key22: Long = CompareUtils.keyOf(22)
  val key19: Long = CompareUtils.keyOf(19)
  val key20: Long = CompareUtils.keyOf(20)
  val key92: Long = CompareUtils.keyOf(92)
  val key93: Long = CompareUtils.keyOf(93)
  val key122: Long = CompareUtils.keyOf(122)
  val key123: Long = CompareUtils.keyOf(123)
  val key124: Long = CompareUtils.keyOf(124)
  val key66: Long = CompareUtils.keyOf(66)
  val key67: Long = CompareUtils.keyOf(67)
  val key112: Long = CompareUtils.keyOf(112)
  val key279: Long = CompareUtils.keyOf(279)
  val key277: Long = CompareUtils.keyOf(277)
  val key278: Long = CompareUtils.keyOf(278)
  val key61: Long = CompareUtils.keyOf(61)
}
