package com.valmerex.app.api
