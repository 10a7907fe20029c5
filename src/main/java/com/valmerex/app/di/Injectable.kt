package com.valmerex.app.di

/**
 * Marker interface
 */
interface Injectable
