package com.valmerex.app.dialogs

import androidx.fragment.app.DialogFragment

/**
 * Base class of the app's dialog fragments.
 */
abstract class BaseDialogFragment : DialogFragment()
