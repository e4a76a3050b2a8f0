/*
 * A support-library Fragment with no members of its own, plus two private argument keys.
 */
package com.example.user.screenriskpingpong7color

import android.support.v4.app.Fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class FragmentTwo : Fragment()
