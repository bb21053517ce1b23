/*
 * Shows one transaction's details. The view starts with the progress bar hidden and an empty
 * title, then observes the view model's transaction and loading state, and wires up the support
 * link and the back button.
 */
package com.sytazo.app.ui.billing.transaction

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import app.ui.base.BaseActivity
import app.ui.binding.TransactionDetailsBinding
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import listener.ActivityClickListener
import app.observers.SwitchObserver
import app.observers.SwitchingObserver
import app.gradient.setClickAction

@RequiresViewModel(TransactionDetailViewModel::class)
class TransactionDetailActivity : BaseActivity<TransactionDetailViewModel, ViewBinding>() {

	override fun inflateBinding(): ViewBinding {
		// Inflated without a parent; binding is typed as ViewBinding, so each use below casts it
		// to TransactionDetailsBinding.
		return TransactionDetailsBinding.bind(layoutInflater.inflate(R.layout.activity_transaction_detail, null, false))
	}

	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)

		// View
		(binding as TransactionDetailsBinding).progressBar.visibility = View.GONE
		(binding as TransactionDetailsBinding).title.text = ""

		// ViewModel
		(viewModel as TransactionDetailViewModel).transaction.observe(this, SwitchingObserver(this, 1))
		(viewModel as TransactionDetailViewModel).loadingState.observe(this, SwitchObserver(this, 1))

		// Tapping contact support asks the view model to join the room whose id is the supportId
		// string resource.
		setClickAction((binding as TransactionDetailsBinding).textViewContactSupport) {
			(viewModel as TransactionDetailViewModel).joinRoom(getString(R.string.supportId))
		}

		(binding as TransactionDetailsBinding).backButtonImage.setOnClickListener(ActivityClickListener(this, 5))
	}

	companion object {
		const val DEFAULT_INT = 0
	}
}
