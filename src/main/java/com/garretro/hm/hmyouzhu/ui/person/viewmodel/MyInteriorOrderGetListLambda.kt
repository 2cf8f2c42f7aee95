package com.garretro.hm.hmyouzhu.ui.person.viewmodel
