package app.archive
