package app.ui2

import android.view.ViewStub
import app.ui.binding.MainBinding

/** The main screen's community block, inflated on demand (CommunityInflateListener binds it). */
val MainBinding.layoutStub: ViewStub get() = viewStubCommunityblock
