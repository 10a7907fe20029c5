package com.valmerex.app.testtips

private const val CONTENT_LAYOUT_KEY = "contentLayoutRes"
