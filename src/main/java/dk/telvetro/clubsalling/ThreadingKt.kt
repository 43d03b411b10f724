@file:JvmName("ThreadingKt")

package dk.telvetro.clubsalling

import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Standard coroutine dispatcher that can do work on the GUI (Main)
 */
val SGUI = Dispatchers.Main

/**
 * Standard coroutine dispatcher that can do IO work
 */
val SGIO = Executors.newCachedThreadPool().asCoroutineDispatcher()

/**
 * Single-threaded dispatcher for IO work that must run in order
 */
val SGSerialIO = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

/**
 * Dispatcher for API calls; shares the SGIO pool
 */
val SGAPI = SGIO
