package premiumoffer

/** the premium offer the map opens once a day */
typealias PremiumOfferBottomSheet = premium.PremiumBottomSheet
