/*
 * Provides a fragment that obtains UtilAPI and its navigation arguments through Kodein, and a
 * comparator that wraps another translation comparator and settles its ties by recommend count.
 */
package com.torberex.app.viewv2.detail.receive

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.torberex.app.data.remote.model.Translation
import com.torberex.core.data.remote.api.UtilAPI
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import java.util.Comparator

class ReceiveDetailFragment : Fragment(), KodeinAware {

    override val kodein by closestKodein()

    private val utilAPI: UtilAPI by instance()
    private val args by navArgs<ReceiveDetailFragmentArgs>()
}

/** Falls back to a descending recommend count when [comparator] sees two translations as equal. */
class RecommendCountComparator(private val comparator: Comparator<Translation>) :
    Comparator<Translation> {

    override fun compare(o1: Translation, o2: Translation): Int {
        return comparator.compare(o1, o2).let {
            // The arguments are swapped so that higher counts sort first: with counts 2 for o1 and
            // 5 for o2, this returns a positive value and places o2 ahead.
            if (it == 0) compareValues(o2.recommendCnt, o1.recommendCnt)
            else it
        }
    }
}
