package com.example.user.screenriskpingpong7color

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
