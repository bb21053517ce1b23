/*
 * Hosts a photo search inside a bottom sheet. Text typed into the search field, the preset phrase
 * from the arguments and scrolling through the grid all go to the view model's inputs. The view
 * model answers through live data that toggles the progress bar and the empty label, replaces the
 * adapter's data, or dismisses the sheet. Views are looked up lazily, so they are only usable
 * after onCreateView has inflated the layout.
 */
package app.unsplash

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.utils.lazyFragmentView
import com.sytazo.app.ui.unsplash.UnsplashViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.viewstate.ShowSpinner
import app.ui.base.StaggeredScrollObserver
import vb.clicks

/**
 * A bottom sheet dialog to search Unsplash photos.
 */
class UnsplashBottomSheet : BottomSheetDialogFragment() {

  companion object

  private val recyclerView by lazyFragmentView<RecyclerView>(this, R.id.recyclerView)
  private val viewStuff by lazyFragmentView<View>(this, R.id.imageView16)
  private val etSearch by lazyFragmentView<EditText>(this, R.id.editTextSearch)
  val btnClearSearch by lazyFragmentView<ImageView>(this, R.id.imageViewCloseSearch)
  val tvTitle by lazyFragmentView<TextView>(this, R.id.textView33)
  val progress by lazyFragmentView<LinearProgressIndicator>(this, R.id.progressBar)
  val tvEmpty by lazyFragmentView<TextView>(this, R.id.textViewEmpty)

  /**
   * Lazy because requireContext needs the fragment attached; the view model's inputs double as the
   * listener for photo taps.
   */
  val adapter by lazy {
    UnsplashAdapter(
      requireContext(),
      viewModel.inputs
    )
  }
  private val layoutManager by lazy {
    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
  }

  /**
   * Built through the application's view model factory and owned by this fragment, so repeated
   * reads return the same instance.
   */
  val viewModel by lazy {
    val viewModelFactory = (requireActivity().application as CkApplication).appComponent.viewModelFactory()
    ViewModelProvider(this, viewModelFactory).get(UnsplashViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.bottomsheet_unsplash, container, false)
  }

  override fun onDismiss(dialog: DialogInterface) {
    viewModel.store.dispatch(ShowSpinner())
    super.onDismiss(dialog)
  }

  @SuppressLint("CheckResult")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    /**
     * Initializes interactions.
     */
    recyclerView.run {
      layoutManager = this@UnsplashBottomSheet.layoutManager
      adapter = this@UnsplashBottomSheet.adapter
      // The observer's callback asks the view model for the next page of results.
      StaggeredScrollObserver(this) {
        viewModel.inputs.nextPage()
      }
    }

    arguments?.let {
      if (it.containsKey("unsplash.bundle")) {
        val uuid = it.getString("unsplash.bundle", "")
        // Maps the category key to a search phrase; an unknown key, or a missing value read as the
        // empty default, falls back to the chatting phrase. For example "cinema" gives the cinema
        // phrase, which becomes both the hint and the first query.
        val hintRes = when (uuid) {
          "music" -> R.string.interest_search_music
          "theater" -> R.string.interest_search_theater
          "painting" -> R.string.interest_search_painting
          "cinema" -> R.string.interest_search_cinema
          "fashion" -> R.string.interest_search_fashion
          "game" -> R.string.interest_search_game
          "dance" -> R.string.interest_search_danse
          "art" -> R.string.interest_search_art
          "sport" -> R.string.interest_search_sport
          "nature" -> R.string.interest_search_nature
          "gardening" -> R.string.interest_search_gardening
          "help" -> R.string.interest_search_help
          "well_being" -> R.string.interest_search_well_being
          "drink" -> R.string.interest_search_drink
          "cooking" -> R.string.interest_search_cooking
          "aquatic" -> R.string.interest_search_aquatic
          "winter_sport" -> R.string.interest_search_winter
          "culture" -> R.string.interest_search_culture
          "photo" -> R.string.interest_search_photo
          "moto" -> R.string.interest_search_moto
          else -> R.string.interest_search_chatting
        }
        val query = getString(hintRes)
        etSearch.hint = query
        viewModel.inputs.query(query)
      }
    }

    viewModel.loaderLiveData.observe(this) {
      progress.isVisible = it
    }

    viewModel.photosLiveData.observe(this) {
      with(adapter) {
        // The whole list is replaced and redrawn on each emission; no diff is computed.
        data = it
        notifyDataSetChanged()
      }
    }

    viewModel.showEmptyLiveData.observe(this) {
      run {
        tvEmpty.isVisible = it
      }
    }

    // Lets the view model close the sheet on its own.
    viewModel.dismissLiveData.observe(this) {
      run {
        dismiss()
      }
    }

    // Reads the behavior from the parent of this fragment's view, the container the dialog places
    // it in.
    val behavior = BottomSheetBehavior.from(view.parent as View)
    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        // The view is shown only while the sheet is not fully expanded.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
          viewStuff.visibility = View.GONE
        } else {
          viewStuff.visibility = View.VISIBLE
        }
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })

    btnClearSearch
      .clicks()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // Clearing the text emits an empty change, which the filter below drops, so no empty query
        // is sent.
        etSearch.setText("")
        btnClearSearch.visibility = View.GONE
      }, {

      })

    // The filter also toggles the clear button on every change, so it shows only while there is
    // text, and empty text never reaches the query. debounce waits for 500 ms without changes:
    // typing "cat" quickly sends one query for "cat", not three. The query call then arrives on
    // RxJava's computation scheduler, which debounce uses by default.
    etSearch.textChanges()
      .filter {
        if (it.isNotEmpty()) {
          btnClearSearch.visibility = View.VISIBLE
        } else {
          btnClearSearch.visibility = View.GONE
        }
        it.isNotEmpty()
      }.debounce(500, TimeUnit.MILLISECONDS)
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe {
        viewModel.inputs.query(it.toString())
      }
  }
}
