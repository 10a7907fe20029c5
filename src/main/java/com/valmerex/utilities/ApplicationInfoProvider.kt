package com.valmerex.utilities

/**
 * Information about the applications installed on the device (injected into the app testing screen).
 */
interface ApplicationInfoProvider
