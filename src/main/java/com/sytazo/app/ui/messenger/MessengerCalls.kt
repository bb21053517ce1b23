package com.sytazo.app.ui.messenger

import app.services.ServerTimeStamp
import java.util.Date

/** The server's clock as a date (the messages' paging cursor). */
fun ServerTimeStamp.now(): Date = currentDate()
