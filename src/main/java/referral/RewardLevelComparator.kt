/*
 * Orders rewards by ascending level, so sorting places level 1 before level 2.
 */
package referral

import com.sytazo.app.models.referral.Reward
import java.util.Comparator

class RewardLevelComparator : Comparator<Reward> {
    override fun compare(p0: Reward, p1: Reward): Int {
        return compareValues(p0.level, p1.level)
    }
}
