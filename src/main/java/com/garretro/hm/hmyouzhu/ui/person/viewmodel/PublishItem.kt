/*
 * Declares an empty class used as the element type of MyPublishListViewModel's publish list.
 */
package com.garretro.hm.hmyouzhu.ui.person.viewmodel

class PublishItem
