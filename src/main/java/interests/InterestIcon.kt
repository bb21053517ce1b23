package interests

/** The sticker drawable of an interest key (InterestResources.interestIcon). */
fun String?.interestIcon(): Int = InterestResources.interestIcon(this)
