/*
 * Declares an empty class used as the element type of InteriorListViewModel's items list.
 */
package com.garretro.hm.hmyouzhu.ui.person.viewmodel

class InteriorItem
