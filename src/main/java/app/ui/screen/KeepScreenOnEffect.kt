package app.ui.screen
