package ui

// Marker for the data a screen shows as it came from the server (e.g. the changelog).
interface ViewData
