package com.prirero.android.bottombar

import core.EventRepository

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel as BaseViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asFlow
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.MissingNode
import com.honda.hondaevents.R
import com.prirero.android.NavDirectionsType
import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.functions.PrireRoFunction
import com.prirero.android.spotmanmenu.rows.TabBarItemRow
import com.prirero.android.utils.ObjectMapperFactory
import o.AppConfig
import common.BottomNavItemFactory
import common.CipherLoader
import common.CipherState
import common.ConnectionState
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import common.NetworkMonitor
import o.NavigationAvailability
import common.TabNavigator
import common.TabSelection
import common.ValueLiveData
import app.AppDependencies
import app.OfflineConnectivity
import app.SingleLiveEvent as SignalEvent
import o.LineEndTypePair as ValuePair
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import o.NavigationAvailability as OfflineAvailability

class BottomNavigationViewModel constructor(
  private val eventRepository: EventRepository = AppDependencies.spanEventMapper,
  private val localBroadcaster: LocalBroadcastManager = AppDependencies.localBroadcaster,
  private val networkMonitor: NetworkMonitor = NetworkMonitor(),
  private val offlineAvailability: NavigationAvailability = OfflineConnectivity(),
  private val tabNavigator: TabNavigator = TabNavigator()
) : BaseViewModel(), BottomNavItem.OnBottomNavigationItemReload {

  private val navItems: ValueLiveData<List<BottomNavItem>> = ValueLiveData()
  private val itemsChangedEvent: SignalEvent<Nothing?> = SignalEvent()
  private val itemStateData: ValueLiveData<List<ItemState>> = ValueLiveData()
  private var badgeEvents: ValueLiveData<BadgeEvent> = ValueLiveData()

  private var selectedPosition = 0
  private var savedSelection: ValuePair<String, Int>? = null

  private val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      reloadItems()
    }
  }

  init {
    networkMonitor.connectionStates().debounce(1000L).combine(navItems.asFlow()) { state, items ->
      if (state == ConnectionState.Online) {
        itemStateData.publish(items.mapIndexed { index, _ -> Enabled(index) })
      } else if (state == ConnectionState.Idle) {
        // item states stay as they are
      } else if (state == ConnectionState.Offline || state == ConnectionState.Limited) {
        applyItemStates(this, items)
      }
    }.launchIn(viewModelScope)

    tabNavigator.selections.onEach {
      if (it is TabSelection.First) {
        items().value
          ?.firstOrNull()?.let {
            onTabSelected(it.title)
          }
      } else if (it is TabSelection.ByTitle) {
        onTabSelected(it.title)
      }
    }.launchIn(viewModelScope)

  }

  private fun applyItemStates(
    model: BottomNavigationViewModel,
    items: List<BottomNavItem>
  ) {
    itemStateData.publish(items.mapIndexed { index, item ->
      if (index == 0 ||
        index == items.lastIndex ||
        model.offlineChecker().isNavItemAvailableOffline(item)
      ) {
        Enabled(index)
      } else {
        Disabled(
          index
        )
      }
    })
  }

  fun offlineChecker(): OfflineAvailability {
    return offlineAvailability
  }

  fun navigator(): TabNavigator {
    return tabNavigator
  }

  fun items(): LiveData<List<BottomNavItem>> {
    return navItems
  }

  fun itemsChanged(): SignalEvent<Nothing?> {
    return itemsChangedEvent
  }

  fun mutableItemStates(): ValueLiveData<List<ItemState>> {
    return itemStateData
  }


  fun itemStates(): LiveData<List<ItemState>> {
    return itemStateData
  }

  fun badges(): LiveData<BadgeEvent> {
    return badgeEvents
  }

  fun currentPosition(): Int {
    return selectedPosition
  }

  fun fetchSource() {
    val decoded = arrayOfNulls<Any>(1)
    decryptString(11 - TextUtils.indexOf("", "", 0, 0), intArrayOf(), decoded)
    val menuItems =
      AppConfig.instance.sections()[(decoded[0] as String).intern()]?.get("") as? List<Map<String, Any>> ?: return

    val bottomBarItems = menuItems.filter { it["is_in_nav_bar"] as? Boolean == true }
      .sortedBy { it["position"] as? String }

    viewModelScope.launch {
      val prireRoNavItems = bottomBarItems.mapNotNull { BottomNavItemFactory.createItem(it) }
      val newBottomBarItems = BottomNavItemFactory.arrangeItems(prireRoNavItems)
      if (newBottomBarItems != navItems.value) {
        itemsChanged().call()
        prepareItems(newBottomBarItems)
        navItems.store(newBottomBarItems)
        registerDataReceiver()
        val selection = savedSelection() ?: return@launch

        // the previously selected tab is gone: reset the selection
        if (newBottomBarItems.none { it.title == selection.first }) {
          navigator().resetSelection(true)
        } else if (newBottomBarItems.getOrNull(selection.second)?.title != selection.first) {
          navigator().selectTab(selection.first)
        }
        saveSelection(null)
      } else {
        // the items stay: their badge reloads, removed by reloadItems, are registered again
        navItems.value?.forEach { it.initBadge(this@BottomNavigationViewModel) }
      }
    }
  }

  fun registerDataReceiver() {
    localBroadcaster.registerReceiver(
      receiver,
      IntentFilter("event_data_replicated_and_calculated")
    )
  }

  private fun unregisterDataReceiver() {
    localBroadcaster.unregisterReceiver(receiver)
  }

  fun savedSelection(): ValuePair<String, Int>? {
    return savedSelection
  }

  fun saveSelection(selection: ValuePair<String, Int>?) {
    this@BottomNavigationViewModel.savedSelection = selection
  }

  fun reloadItems() {
    savedSelection = navItems.value?.get(
      selectedPosition
    )?.let { ValuePair(it.title, selectedPosition) }
    unregisterItemReloads()
    fetchSource()
  }

  private fun unregisterItemReloads() {
    items().value
      ?.forEach { it.unregisterItemReload() }
  }

  fun prepareItems(newBottomBarItems: List<BottomNavItem>): List<BottomNavItem> {
    newBottomBarItems.forEachIndexed { index, item ->
      item.initBadge(this)
      item.position = index
    }

    newBottomBarItems.filter { offlineAvailability.isNavItemAvailableOffline(it) }
      .map {
        TabBarItemRow(
          it.title,
          null,
          it.imgUrl,
          it.actions,
          it.id,
          MissingNode.getInstance(),
          true
        )
      }.let { updateMenuItemsForOffline(it) }

    return newBottomBarItems
  }

  private fun updateMenuItemsForOffline(tabBarItems: List<TabBarItemRow>) {
    val event = currentEventOrNull() ?: return

    viewModelScope.launch {
      event.bottomBarItems =
        mapOf("items" to tabBarItems.map {
          ObjectMapperFactory.getObjectMapper().convertValue(it, object : TypeReference<Map<String, Any>>() {})
        })
      eventRepository.persistEvent(event)
    }
  }

  // the repository's event may not be loaded yet
  private fun currentEventOrNull(): PrireRoEvent? {
    return try {
      eventRepository.event
    } catch (e: UninitializedPropertyAccessException) {
      null
    }
  }

  fun onTabSelected(addNotificationUrl: String): Boolean {
    if (items().value?.isEmpty() == true) {
      return false
    }

    items().value?.forEach { item ->
      if (item.title == addNotificationUrl) {
        if (item == items().value?.firstOrNull() && !networkMonitor.isOnline()) {
          AppDependencies.appScriptsExecutor.sendFunction(mapOf("method" to "presentNav", "params" to mapOf(
              "" to "offline_home",
              "_tab_id" to 0
            )))
          this@BottomNavigationViewModel.selectedPosition = item.position
          return true
        }

        openItem(item)
        this@BottomNavigationViewModel.selectedPosition = item.position
        return true
      }
    }
    return false
  }

  private fun openItem(selectedItem: BottomNavItem) {
    selectedItem.actions.forEach { action ->
      PrireRoFunction.addParam(action, ValuePair("_tab_id", selectedItem.position.toString()))
      AppDependencies.appScriptsExecutor.sendFunction(action)
    }
  }

  override fun reloadBadge(position: Int, value: Int, displayEmptyBadge: Boolean) {
    if (value <= 0 && !displayEmptyBadge) {
      removeBadge(position)
    } else {
      showBadge(position, value)
    }
  }

  private fun showBadge(
    position: Int,
    value: Int
  ) {
    badgeEvents.publish(BadgeEvent(
        BadgeEvent.Event.Show,
        position,
        value
      ))
  }

  private fun removeBadge(position: Int) {
    val event = BadgeEvent(BadgeEvent.Event.Remove, position)
    badgeEvents.publish(event)
  }

  data class BadgeEvent(val event: Event, val position: Int, val value: Int = 0) {
    enum class Event {
      Show,
      Remove
    }
  }

  sealed class ItemState(private val position: Int) {
    open fun position() = position
  }

  data class Enabled(private val position: Int) : ItemState(position)

  data class Disabled(private val position: Int) : ItemState(position)

  public override fun onCleared() {
    super.onCleared()
    unregisterDataReceiver()
    unregisterItemReloads()
  }

  companion object {
    var selectedNavActionId = R.id.fragment_home
    val tabIdToNavActionId = mapOf(
      0 to R.id.fragment_home,
      1 to R.id.fragment_bottom_1,
      2 to R.id.fragment_bottom_2,
      3 to R.id.fragment_bottom_3,
      4 to R.id.fragment_bottom_4
    )
    val fragmentIdToTabTypeMap = hashMapOf<Int, NavDirectionsType>()

    private val nameBytes = byteArrayOf()
    private var cipherKey: IntArray? = intArrayOf()

    // decodes an encrypted string into out[0]
    private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
      val state = CipherState()
      val block = CharArray(4)
      val chars = CharArray(data.size shl 1)
      var key = cipherKey
      if (key != null) {
        val size = key.size
        val expanded = IntArray(size)
        for (i in 0 until size) {
          val value = key[i]
          expanded[i] = try {
            val classId = 892 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val sign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
            val loaded = CipherLoader.loadClass(classId, sign.toChar(), Color.green(0) + 3) as Class<*>
            loaded.getMethod(decodeName(0, 0, 0x1b), Int::class.javaPrimitiveType)
              .invoke(null, value) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        key = expanded
      }
      val keys = key!!.clone()
      state.index = 0
      while (state.index < data.size) {
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        CipherState.permuteKey(keys)
        for (round in 0 until 16) {
          state.left = state.left xor keys[round]
          val mixed = CipherState.mix(state.left)
          val next = try {
            val classId = KeyEvent.getDeadChar(0, 0) + 418
            val marker = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val loaded = CipherLoader.loadClass(
              classId,
              marker,
              (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 47
            ) as Class<*>
            loaded.getMethod(
              decodeName(0, 0, 0x1a),
              Any::class.java,
              Int::class.javaPrimitiveType,
              Any::class.java,
              Any::class.java
            ).invoke(null, state, mixed, state, state) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          state.left = state.right
          state.right = next
        }
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor keys[16]
        state.left = state.left xor keys[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.permuteKey(keys)
        chars[state.index shl 1] = block[0]
        chars[(state.index shl 1) + 1] = block[1]
        chars[(state.index shl 1) + 2] = block[2]
        chars[(state.index shl 1) + 3] = block[3]
        try {
          val loaded = CipherLoader.loadClass(
            TextUtils.lastIndexOf("", '0', 0) + 310,
            TextUtils.getCapsMode("", 0, 0).toChar(),
            ImageFormat.getBitsPerPixel(0) + 27
          ) as Class<*>
          loaded.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      out[0] = String(chars, 0, length)
    }

    // builds a reflective method name from the name table
    private fun decodeName(length: Short, start: Int, seed: Int): String {
      val bytes = nameBytes
      var value = seed * 2 + 67
      var index = 4 - start * 2
      val size = 1 - length * 2
      val result = ByteArray(size)
      val last = size - 1
      var pos = 0
      result[pos] = value.toByte()
      while (pos != last) {
        value += bytes[index]
        index++
        pos++
        result[pos] = value.toByte()
      }
      return String(result, Charsets.ISO_8859_1)
    }
  }
}
