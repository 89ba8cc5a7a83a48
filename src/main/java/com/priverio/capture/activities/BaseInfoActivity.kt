package com.priverio.capture.activities

import androidx.appcompat.app.AppCompatActivity

/** Base of the capture tips and onboarding screens. */
open class BaseInfoActivity : AppCompatActivity()
