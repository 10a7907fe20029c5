package com.valmerex.app.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Extension function on [Fragment] to easily use [ActivityResultContracts.StartActivityForResult]
 */
fun Fragment.futureActivityForResult(onActivityResultReceived: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onActivityResultReceived(result)
    }
