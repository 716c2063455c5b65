/*
 * An integer text field whose number is owned by the caller; each edit is parsed and sent back
 * through onValueChanged, and the displayed text is rebuilt from value.
 */
package org.pelsalia.software.timecalculator.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@Composable
fun TimeUnitSelectionField(value: Int, fieldName: String, onValueChanged: (Int) -> Unit,) {

    TextField(
        value = value.toString(),
        onValueChange = {
            onValueChanged(it.toIntOrNull() ?: 0)
        },
        modifier = Modifier.padding(8.dp).width(88.dp),
        label = { Text(fieldName) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        )
    )

}
