/*
 * Lists each setting of SettingsViewModel as a title followed by one radio row per choice. Each
 * setting's chosen id is read from the selected flow by the setting's index. Choosing a row calls
 * choose, which stores the id and republishes selected, so the radios follow.
 */
package com.calsatix.quranapp.ui.settings

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calsatix.quranapp.ui.reader.ReaderScreenBackButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(viewModel: SettingsViewModel, onBackClick: () -> Unit) {
    val selected by viewModel.selected.collectAsState()
    Scaffold(topBar = {
        TopAppBar(title = { Text("Settings") }, navigationIcon = { ReaderScreenBackButton(onBackClick) })
    }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // i indexes both settings and selected, which the view model builds in the same order.
            // A choice shows as chosen when its id equals selected[i].
            viewModel.settings.forEachIndexed { i, setting ->
                item { Text(setting.title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium) }
                items(setting.choices.size) { c ->
                    val (id, name) = setting.choices[c]
                    // The whole row is selectable and the RadioButton's onClick is null, so a tap
                    // anywhere on the row makes the choice and the button only shows the state.
                    // This is also why tests can click the choice's name.
                    ListItem(
                        headlineContent = { Text(name) },
                        leadingContent = { RadioButton(selected = selected[i] == id, onClick = null) },
                        modifier = Modifier.selectable(selected = selected[i] == id) { viewModel.choose(setting, id) }
                    )
                }
            }
        }
    }
}
