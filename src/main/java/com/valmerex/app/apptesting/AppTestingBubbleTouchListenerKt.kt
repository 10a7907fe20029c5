package com.valmerex.app.apptesting
