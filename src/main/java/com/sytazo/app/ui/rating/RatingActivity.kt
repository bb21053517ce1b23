/*
 * Runs a two-step rating screen for an event, backed by RatingViewModel. Step 0 shows
 * RatingController, fed from nestedData. Step 1 shows RatingLeaverController, fed from
 * participantLeaver, and is reached only from the submit button when leavers exist. LiveData
 * observers set the title, report link, loaders and submit label, and choose between the thank-you
 * dialog and the tip sheet once ratings are sent. Back steps from 1 to 0 before it ever dismisses
 * the screen.
 */
package com.sytazo.app.ui.rating

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import com.sytazo.app.MainActivity
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import app.ui.binding.ReportListBinding as ActivityRatingBinding
import app.di.AppComponent
import app.gradient.setClickAction
import app.observers.ReportBottomSheet
import app.meltelin.MelteLinRatingSheet
import holder.appComponent
import app.util.hide
import app.util.show

@RequiresViewModel(RatingViewModel::class)
class RatingActivity : BaseActivity<RatingViewModel, ActivityRatingBinding>() {
    /**
     * Casts the base binding to whatever type the caller names, unchecked; every call here asks
     * for ActivityRatingBinding.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(): T = binding as T
    /**
     * Both controllers are lazy, so viewModel is read only on first use, which onCreate forces
     * after super.onCreate; each controller gets the matching view model delegate.
     */
    private val hostController: Lazy<RatingController> =
        lazy { RatingController((viewModel as RatingViewModel).inputs, this) }
    private val leaverController: Lazy<RatingLeaverController> =
        lazy { RatingLeaverController((viewModel as RatingViewModel).inputsLeaver, this) }
    /**
     * Lets the label switch to next happen only on the first non-empty leaver emission, so a later
     * emission at step 1 cannot overwrite the submit label set when entering that step.
     */
    private var nextShown: Boolean = false
    // 0 shows the host or participant ratings, 1 shows the leaver ratings
    private var currentStep: Int = DEFAULT_INDEX

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun inflateBinding(): ActivityRatingBinding {
        return ActivityRatingBinding.bind(
                layoutInflater.inflate(R.layout.activity_rating, null, false)
        )
    }
    /**
     * At step 1 a back press only returns to step 0, restoring the host controller and the next
     * label, and the screen stays open.
     */
    override fun onBackPressed() {
        if (currentStep == 1) {
            currentStep = 0
            binding<ActivityRatingBinding>().recyclerView.setController(hostController.value)
            binding<ActivityRatingBinding>().buttonSubmit.text = getString(R.string.next)
            return
        }
        (viewModel as RatingViewModel).viewDismiss()
        // When nothing sits below this screen in its task, MainActivity is started in a fresh,
        // cleared task so leaving does not exit the app; otherwise finishing reveals the previous
        // screen.
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Duplicate-id models are filtered, since rows are keyed by user, criterion and leaver
        // ids.
        hostController.value.setFilterDuplicates(true)
        leaverController.value.setFilterDuplicates(true)

        binding<ActivityRatingBinding>().recyclerView.setLayoutManager(
                LinearLayoutManager(
                        baseContext
                )
        )
        binding<ActivityRatingBinding>().recyclerView.setController(hostController.value)

        binding<ActivityRatingBinding>().buttonSubmit.button?.setAllCaps(true)
        // This is the initial label; the leaver observer replaces it with next once leavers
        // arrive.
        binding<ActivityRatingBinding>().buttonSubmit.text =
                getString(R.string.event_rating_submit)

        (viewModel as RatingViewModel).loaderLiveData.observe(this, Observer {
            // While loading, the submit container shows a visible spinner; when done, both are
            // hidden, with INVISIBLE keeping the spinner's space.
            if (it) {
                binding<ActivityRatingBinding>().containerSubmit.show()
                binding<ActivityRatingBinding>().progressBar.visibility = View.VISIBLE
            } else {
                binding<ActivityRatingBinding>().progressBar.visibility = View.INVISIBLE
                binding<ActivityRatingBinding>().containerSubmit.hide()
            }
        })

        (viewModel as RatingViewModel).nestedData.observe(this, Observer {
            val nestedData = it
            val pair = nestedData.eventWithCriteria
            val event = pair?.first
            // Only the creator sees the event title; anyone else gets the generic participant
            // title.
            if (event?.creatorId == (appComponent as AppComponent).componentGraph.authState().user?.id) {
                binding<ActivityRatingBinding>().textViewTitle.text = event?.title
            } else {
                binding<ActivityRatingBinding>().textViewTitle.text = getString(R.string.event_rating_activity_participant_title)
            }
            if (pair != null) {
                hostController.value.setData(
                        pair,
                    nestedData.participantRatings,
                    nestedData.participants
                )
                // The report link is hidden from the creator, because the report sheet targets the
                // event creator.
                if(pair.first.creatorId == (appComponent as AppComponent).componentGraph.authState().user?.id){
                    binding<ActivityRatingBinding>().textViewReport.visibility = View.GONE
                }else{
                    binding<ActivityRatingBinding>().textViewReport.visibility = View.VISIBLE
                }
            }
        })

        (viewModel as RatingViewModel).participantLeaver.observe(this, Observer {
            val participantLeaver = it

            if (participantLeaver.isNotEmpty() && !nextShown) {
                binding<ActivityRatingBinding>().buttonSubmit.text = getString(R.string.next)
                nextShown = true
            }
            // At step 1 the leaver list is refreshed in place; at step 0 it is loaded only when
            // the button moves to step 1.
            if (currentStep == 1)
                    leaverController.value.setData(
                    (viewModel as RatingViewModel).nestedData.value!!.eventWithCriteria!!.first,
                    participantLeaver.values.toList()
            )
        })

        (viewModel as RatingViewModel).buttonLoaderLiveData.observe(this, Observer {
            val bool = it
            if (bool) {
                // The button is in state 2 while the submit request runs and in state 1 otherwise.
                binding<ActivityRatingBinding>().buttonSubmit.state = 2
            }else{
                binding<ActivityRatingBinding>().buttonSubmit.state = 1
            }
        })
        (viewModel as RatingViewModel).showThanksLiveData.observe(this, Observer {
            // Without a loaded event the thanks signal is ignored.
            val event = (viewModel as RatingViewModel).nestedData.value?.eventWithCriteria?.first
                    ?: return@Observer
            if (event.creatorId==(appComponent as AppComponent).componentGraph.authState().user?.id) {
                showThanksDialog()
            }else{
                // The tip jar is offered for pro hosts, or for a high average score when tips are enabled
                if(event.creator?.isPro==true){
                    MelteLinRatingSheet.Factory.newInstance(event).show(supportFragmentManager, "MelteLin")
                }else{
                    (viewModel as RatingViewModel).hostRatingParam.value?.let {
                        // For example, scores 5, 4 and 5 average 4.67 and open the tip sheet if
                        // tips are enabled, and exactly 4.5 also qualifies. An empty score list
                        // averages to NaN, which fails the comparison and falls through to the
                        // thanks dialog.
                        val average = it.criteriaScores.map { criteriaScore -> criteriaScore.score }.average()
                        if(average>=4.5&& event.tipEnabled){
                            MelteLinRatingSheet.Factory.newInstance(event).show(supportFragmentManager, "MelteLin")
                        }else{
                            showThanksDialog()
                        }
                    } ?: kotlin.run {
                        showThanksDialog()
                    }
                }

            }
        })
        binding<ActivityRatingBinding>().imageViewBackButton.setOnClickListener {
            onBackPressed()
        }
        binding<ActivityRatingBinding>().buttonSubmit.button?.setOnClickListener {
            // With leavers pending, the first tap moves to step 1 instead of submitting. The next
            // tap, or the only tap when there are no leavers, submits ratings for the loaded
            // event.
            if (currentStep == 0 && !(viewModel as RatingViewModel).participantLeaver.value.isNullOrEmpty()) {
                currentStep = 1
                binding<ActivityRatingBinding>().recyclerView.setController(leaverController.value)
                leaverController.value.setData(
                        (viewModel as RatingViewModel).nestedData.value!!.eventWithCriteria!!.first,
                        (viewModel as RatingViewModel).participantLeaver.value!!.values.toList()
                )
                binding<ActivityRatingBinding>().buttonSubmit.text = getString(R.string.submit)
            } else {
                ((viewModel as RatingViewModel).nestedData.value as RatingViewModel.NestedData).eventWithCriteria?.first?.let { (viewModel as RatingViewModel).submitRatings(it) }
            }
        }

        // The report sheet opens only once both the event and a host rating exist.
        binding<ActivityRatingBinding>().textViewReport.setClickAction {
            val nestedData = (viewModel as RatingViewModel).nestedData.value
            nestedData?.eventWithCriteria?.first?.let { event ->
                (viewModel as RatingViewModel).hostRatingParam.value?.let {
                    val fr=ReportBottomSheet.Factory.newInstance(event.creator!!)
                    fr.show(supportFragmentManager, "ReportFragment")

                }
            }
        }

    }
}
