/*
 * Offers ApplicationInfoProvider for injection, receiving the application Context and
 * AppDispatchers through its constructor.
 */
package com.valmerex.utilities

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ApplicationInfoProviderImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val appDispatchers: AppDispatchers
) : ApplicationInfoProvider
