/*
 * A bottom sheet that lists auth accounts in a RecyclerView driven by AuthAccountController. The
 * activity-scoped AuthViewModel feeds it. Each authSubjectData value passes through ChangeObserver
 * and ControllerDataSetter into controller.setData, and a closeBottomsheet event dismisses the
 * sheet. The view model is set in onCreateDialog, before the view is built, because the lazy
 * controller reads its inputs.
 */
package com.sytazo.app.ui.auth

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import app.ui.base.BaseBottomSheet
import app.ui.binding.HeaderListBinding
import observers.LiveEventObserver

class AuthBottomSheetFragment : BaseBottomSheet() {

    lateinit var viewModel: AuthViewModel
    lateinit var binding: HeaderListBinding

    /**
     * The controller is built on first access from viewModel.inputs. Touching it before
     * onCreateDialog runs throws, because the lateinit viewModel is still unset.
     */
    val controller: AuthAccountController by lazy {
        return@lazy AuthAccountController(
            this.viewModel
                .inputs
        )
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {

        // The view model is scoped to the activity and built with the application's factory, so
        // the sheet shares it with anything else using that activity's store.
        this.viewModel = ViewModelProvider(
            this.requireActivity(),
            (this.requireActivity().application as CkApplication).viewModelFactory()
        )[AuthViewModel::class.java]

        return this.createDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        this.binding = HeaderListBinding
            .bind(
                inflater.inflate(
                    R.layout.bottomsheet_auth_provider,
                    container,
                    false
                )
            )

        return this.binding
            .root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        this.binding
            .recyclerView
            .layoutManager = LinearLayoutManager(
                this.requireContext()
            )

        this.binding
            .recyclerView
            .setController(this.controller)

        val controllerDataSetter = ControllerDataSetter(this)

        this.viewModel
            .authSubjectData
            .observe(
                this,
                ChangeObserver(controllerDataSetter)
            )

        val closeBottomsheet = this.viewModel
            .closeBottomsheet

        // Any Boolean event dismisses the sheet; the value itself is ignored.
        closeBottomsheet.observe(
            this,
            LiveEventObserver(
                { _: Boolean -> this.dismiss() },
                closeBottomsheet
            )
        )
    }
}
